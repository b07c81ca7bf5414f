/*
 * Wraps one image record as a JSONObject whose getters return the "Id", "ImgName" or "Status"
 * value. Each getter returns "" when the key is missing or cannot be read.
 */
package app.info.kpgroup.server;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectImageList extends JSONObject {

	public JSONObjectImageList(String jsonString) throws JSONException {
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

	public String getImgName()
	{
		String value = "";
		try {
			value = this.getString("ImgName");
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
