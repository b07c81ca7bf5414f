/*
 * Runs one HTTP request on a background AsyncTask and delivers the response string to a listener
 * on the UI thread, tagged with the number given at construction. getJsonFromServer stores the
 * context, URL, form pairs and dialog flag in this instance's fields, which the inner task reads,
 * and then starts the task. From Honeycomb on, the task uses the thread-pool executor, so several
 * requests can run in parallel. A non-null pair list selects a form POST through HttpProcess; null
 * selects a GET that is attempted twice.
 */
package app.info.kpgroup.server;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class GetDataFromServer {
	private AsyncTaskCompleteListener<String> callback;
	private boolean isLoadingNeeded;
	private Context context;
	private ArrayList<NameValuePair> nameValuePairs = null ;
	private String webUrl = null;
	/**
	 * Passed back with every result so that one listener can tell several requests apart. The
	 * constructor always replaces the default of 1.
	 */
	private int WebServiceNumber = 1;

	public GetDataFromServer(AsyncTaskCompleteListener<String> cb, int WebServiceNumber) {
		this.callback = cb;
		this.WebServiceNumber = WebServiceNumber;
	}

	/**
	 * GetDataFromServer
	 * <p>
	 * 
	 * @param c
	 *            Context of the activity from which this task is kicking
	 * @param url
	 *            to gather from
	 * @param nameValuePairs
	 *            Request detail in parameter value pair; when null a GET
	 *            request is made instead of a POST
	 * @param isLoadingNeeded
	 *            whether a progress dialog is shown while loading
	 */
	@SuppressLint("NewApi")
	public void getJsonFromServer(Context c, String url,
			ArrayList<NameValuePair> nameValuePairs, boolean isLoadingNeeded) {
		this.context = c;
		this.nameValuePairs = nameValuePairs;
		this.webUrl = url;
		this.isLoadingNeeded = isLoadingNeeded;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			new GetDataInAsyncTaskClass().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new GetDataInAsyncTaskClass().execute();
		}

	}
	
	/**
	 * Same as the overload above, but it starts a task the caller built and can keep a reference
	 * to, for example to cancel it. The task must come from this instance (outer.new
	 * GetDataInAsyncTaskClass()) because it reads this instance's fields. Like any AsyncTask, it
	 * can be executed only once.
	 */
	@SuppressLint("NewApi")
	public void getJsonFromServer(Context c, String url,
			ArrayList<NameValuePair> nameValuePairs, boolean isLoadingNeeded,GetDataInAsyncTaskClass task) {
		this.context = c;
		this.nameValuePairs = nameValuePairs;
		this.webUrl = url;
		this.isLoadingNeeded = isLoadingNeeded;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			task.execute();
		}

	}
	
	/**
	 * Non-static inner class: its steps read the outer fields set by getJsonFromServer and the
	 * outer callback.
	 */
	public class GetDataInAsyncTaskClass extends
			AsyncTask<String, Void, String> {
		private ProgressDialog Dialog;
		@Override
		protected void onPreExecute() {
			// The dialog exists only when loading feedback was requested. It is non-cancelable, so
			// it stays up until onPostExecute dismisses it.
			if (isLoadingNeeded) {
				Dialog = new ProgressDialog(context);
				Dialog.setMessage(Constant.MSG_WAIT);
				Dialog.setCancelable(false);
				Dialog.show();
			}
		}
		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected String doInBackground(String... url) {
			String responce;
			// If the task is cancelled, AsyncTask calls onCancelled instead of onPostExecute, so
			// this null never reaches the listener.
			if (isCancelled()) {
				responce = null;
			} else {
				try {
					Logger.logger("url in get Data from server ++           "+webUrl );
					if(nameValuePairs != null) {
						responce = HttpProcess.postDataOnServerPOST(webUrl,
								nameValuePairs);
					} else {
						// GET path: a first exception triggers exactly one repeat. If the repeat
						// also throws, the outer catch turns that into "-1".
						try {
							responce = HttpProcess.getData(webUrl);
						} catch (Exception e) {
							responce = HttpProcess.getData(webUrl);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					responce = "-1";
				}
			}

			return responce;

		}

		@Override
		protected void onPostExecute(String result) {
			// The dismiss is guarded so that a failure closing the dialog still lets the listener
			// run below.
			try {
				if (isLoadingNeeded) {
					Dialog.dismiss();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs on the UI thread. result is the response body, "-1" on failure, or whatever
			// HttpProcess returned for an unsuccessful status.
			callback.onTaskComplete(result, WebServiceNumber);
		}

	}
}
