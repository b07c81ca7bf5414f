/*
 * Callback that receives a finished request's response together with the caller-chosen request
 * number.
 */
package app.info.kpgroup.server;

public interface AsyncTaskCompleteListener<T>
{
	public void onTaskComplete(T response, int webServiceNumber);
}
