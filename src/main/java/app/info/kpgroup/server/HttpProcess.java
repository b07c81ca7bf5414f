/*
 * Performs blocking HTTP requests and returns the response body as a string. HttpURLConnection
 * handles the retrying GET and the raw-byte POST, while the Apache HttpClient handles the form
 * POST and the plain GET. Failures mostly come back as return values rather than exceptions: "-1"
 * from the retrying GET and from the second failed form POST, "" from the byte POST. Only getData
 * rethrows an IOException. These calls block, so GetDataFromServer invokes them from its AsyncTask
 * background step.
 */
package app.info.kpgroup.server;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpProcess {

	/**
	 * Despite its name it issues a GET. A counter of 2 allows the first attempt plus up to two
	 * retries when the body is empty.
	 */
	public static String postDataOnServer(String GETRequest)
			throws IOException {
		return doit(GETRequest, 2);
	}

	// Performs a GET request, retrying up to counter times while the response is empty.
	private static String doit(String GETRequest, int counter)
			throws IOException {

		// The declared IOException never escapes: every exception below ends in the outer catch,
		// which returns "-1".
		Logger.logger("Request : ", GETRequest);

		try {
			URL url = null;
			try {
				// A malformed URL (MalformedURLException is an IOException) returns "-1" at once,
				// with no retry.
				url = new URL(GETRequest);
			} catch (IOException urlException) {
				Log.e("IOException : ", urlException.toString());
				return "-1";
			}

			HttpURLConnection con = null;
			try {
				// A failure to open or connect also returns "-1" immediately. Only an empty body
				// triggers the retries below.
				con = (HttpURLConnection) url.openConnection();
				con.setRequestMethod("GET");
				con.setDoInput(true);
				con.setDoOutput(false);
				con.connect();
			} catch (IOException ioe) {
				Log.e("IOException : ", ioe.toString());
				return "-1";
			} catch (Exception e) {
				throw e;
			}

			BufferedReader in = new BufferedReader(new InputStreamReader(con
					.getInputStream()));
			StringBuffer res = new StringBuffer();

			// Reads in 1000-character chunks until read returns -1, which keeps line breaks,
			// unlike the readLine-based methods in this class.
			int len = 0;
			char[] chBuff = new char[1000];
			while ((len = in.read(chBuff)) > 0) {
				res.append(new String(chBuff, 0, len));
			}
			in.close();

			Logger.logger("Responce  :", res.toString());
			String response = res.toString();

			// Whitespace-only bodies count as empty. Trace with counter 2: empty body → doit(…, 1)
			// → empty → doit(…, 0), whose body is returned as is, even if it is empty.
			if (counter > 0 && (response == null || response.trim().equals(""))) {
				response = doit(GETRequest, counter - 1);
			}

			return response;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "-1";
	}

	/**
	 * Sends content as the raw request body with no content type set here. Returns "" both when
	 * the connection cannot be opened and on any later exception.
	 */
	public static String postDataOnServer(String urlString, byte[] content) {

		Logger.logger("Posting URL: " + urlString);
		String responseStr = "";
		try {
			HttpURLConnection con = null;
			try {
				URL url = new URL(urlString);
				con = (HttpURLConnection) url.openConnection();
				con.setRequestMethod("POST");
				con.setDoOutput(true);
				con.setDoInput(true);
				con.connect();
			} catch (Exception e) {
				Logger.logger("Error in open connection :" + e.toString());
				return "";
			}
			// content must not be null: a null array throws a NullPointerException, which the
			// outer catch turns into "".
			OutputStream out = con.getOutputStream();
			out.write(content, 0, content.length);
			out.flush();
			out.close();
			BufferedReader in = new BufferedReader(new InputStreamReader(con
					.getInputStream()), 8 * 1000);

			String decodedString;
			// readLine drops line terminators, so a multi-line reply comes back joined with no
			// separator.
			while ((decodedString = in.readLine()) != null) {
				responseStr = responseStr.concat(decodedString);
			}

			in.close();
			Logger.logger("Posting Response: " + responseStr);
			return responseStr;

		} catch (Exception e) {
			responseStr = "";
			Logger.logger("Error Posting data : " + e.toString());
		}
		return responseStr;
	}

	/**
	 * Sends the pairs as a URL-encoded form body. On any exception it logs and repeats the request
	 * once through postDataOnServerPOST_2, whose "-1" becomes the result if that also fails. The
	 * HTTP status is not checked, so an error page's body is returned like any other.
	 */
	public static String postDataOnServerPOST(String urlString,
			List<NameValuePair> nameValuePairs) {
		Logger.logger("urlString :: ", urlString);

		String responseStr = "";

		try {
			HttpParams httpParameters = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is
			// established.
			int timeoutConnection = 5000;
			// 5000 ms applies only to establishing the connection.
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost post = new HttpPost(urlString);
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse res = httpClient.execute(post);
			BufferedReader in = new BufferedReader(new InputStreamReader(res
					.getEntity().getContent()), 8 * 1000);

			String decodedString;
			while ((decodedString = in.readLine()) != null) {
				responseStr = responseStr.concat(decodedString);
			}

			in.close();

		} catch (Exception e) {
			Log.e("hit second time","yes" );
			responseStr = postDataOnServerPOST_2(urlString,nameValuePairs);
			Log.e("Error postDataOnServerPOST() : ", e.toString());
		}
		return responseStr;
	}
	
	/**
	 * Same form POST as above, used as the single fallback: it returns "-1" on failure and never
	 * retries further.
	 */
	public static String postDataOnServerPOST_2(String urlString,
			List<NameValuePair> nameValuePairs) {
		Logger.logger("urlString :: ", urlString);

		String responseStr = "";

		try {
			HttpParams httpParameters = new BasicHttpParams();

			// Set the timeout in milliseconds until a connection is
			// established.
			int timeoutConnection = 5000;
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost post = new HttpPost(urlString);
			post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse res = httpClient.execute(post);
			BufferedReader in = new BufferedReader(new InputStreamReader(res
					.getEntity().getContent()), 8 * 1000);

			String decodedString;
			while ((decodedString = in.readLine()) != null) {
				responseStr = responseStr.concat(decodedString);
			}

			in.close();

		} catch (Exception e) {
			responseStr = "-1";
			Log.e("Error postDataOnServerPOST() 222: ", e.toString());
		}
		return responseStr;
	}

	/**
	 * Plain GET through a new client on each call; the lines of the body are joined with no
	 * separator.
	 */
	public static String getData(String GETRequest) throws IOException {
		HttpClient httpClient = new DefaultHttpClient();
		// URI.create throws IllegalArgumentException for a malformed string before the try. It
		// propagates unchecked, and GetDataFromServer catches it.
		HttpGet httpGet = new HttpGet(URI.create(GETRequest));
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			InputStream inputStream = httpResponse.getEntity().getContent();
			InputStreamReader inputStreamReader = new InputStreamReader(
					inputStream);
			BufferedReader bufferedReader = new BufferedReader(
					inputStreamReader);
			StringBuilder stringBuilder = new StringBuilder();
			String bufferedStrChunk = null;
			while ((bufferedStrChunk = bufferedReader.readLine()) != null) {
				stringBuilder.append(bufferedStrChunk);
			}
			Logger.logger("Returning value of doInBackground :"
					+ stringBuilder.toString());
			return stringBuilder.toString();
		} catch (ClientProtocolException cpe) {
			System.out.println("Exception generates caz of httpResponse :"
					+ cpe);
			cpe.printStackTrace();
		} catch (IOException ioe) {
			System.out
			.println("Second exception generates caz of httpResponse :"
					+ ioe);
			ioe.printStackTrace();
			throw ioe;
		} finally {
			// Runs on every exit, including after a successful return. This is safe because the
			// body has already been copied into the builder.
			httpClient.getConnectionManager().shutdown();
		}
		return "-1";

	}
}
