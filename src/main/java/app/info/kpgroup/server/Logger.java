/*
 * Wraps console and Android log output behind a single debug switch and offers two unconditional
 * helpers: chunked console printing and appending to a file on external storage. With isDebug
 * false, every other method does nothing.
 */
package app.info.kpgroup.server;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

	/**
	 * Gates systemLog, both logger overloads and both printStackTrace overloads. fullsystemLog and
	 * writetofile ignore it.
	 */
	private static boolean isDebug = false;

	public static void systemLog(String msg) {
		if (isDebug) {
			System.out.println("Party App : " + msg);
		}
	}

	public static void logger(String msg) {
		if (isDebug) {
			Log.e("Party App : ", msg);
		}
	}

	public static void logger(String tag, String msg) {
		if (isDebug) {
			Log.e("Party App: " + tag, msg);
		}
	}

	public static void printStackTrace(Exception e) {
		if (isDebug) {
			e.printStackTrace();
		}
	}

	public static void printStackTrace(Error e) {
		if (isDebug) {
			e.printStackTrace();
		}
	}

	// Prints the message in chunks of 4000 characters.
	public static void fullsystemLog(String msg) {
		// Example: a message of 9000 characters prints 0–4000, 4000–8000, then 8000–9000. An empty
		// message prints nothing.
		for (int i = 0; i < msg.length(); i = i + 4000) {
			if (i + 4000 <= msg.length())
				System.out.println(msg.substring(i, i + 4000));
			else
				System.out.println(msg.substring(i, msg.length()));
		}
	}
	
	/**
	 * Appends to a file named with the two-digit year, so all messages of one year share a file.
	 * Each message is prefixed with a newline, a carriage return and a space. The writer is closed
	 * even if the write fails, and I/O errors are printed, not rethrown.
	 */
	public static void writetofile(String message) {
		
		SimpleDateFormat sdf = new SimpleDateFormat("yy");
		
		File f = new File(Environment.getExternalStorageDirectory(),"Trailerpop_"+sdf.format(new Date(System.currentTimeMillis()))+".txt");
		try {
			if (!f.exists())
				f.createNewFile();

			FileWriter writer = new FileWriter(f, true);
			
			try {
				writer.write("\n\r "+message);
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
