/*
 * Wraps one video record as a JSONObject with getters for "Id", "Url" and "Status". Each getter
 * returns "" instead of throwing when the key is absent or unreadable.
 */
package app.info.kpgroup.server;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectVideoList extends JSONObject {

	public JSONObjectVideoList(String jsonString) throws JSONException {
		super(jsonString);

	}

	public String getId()
	{
		String value = "";
		try {
			value = this.getString("Id");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}

	public String getUrl()
	{
		String value = "";
		try {
			value = this.getString("Url");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}

	public String getStatus()
	{
		String value = "";
		try {
			value = this.getString("Status");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
}
