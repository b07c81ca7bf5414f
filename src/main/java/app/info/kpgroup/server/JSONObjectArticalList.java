/*
 * Wraps one article record from the article list endpoint as a JSONObject. Each getter reads a
 * single key and returns "" instead of throwing when the key is missing or unreadable, so list
 * screens never need a try block.
 */
package app.info.kpgroup.server;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectArticalList extends JSONObject {

	public JSONObjectArticalList(String jsonString) throws JSONException {
		super(jsonString);

	}

	/**
	 * Keys are case-sensitive: "Id", "Title", "ShortDesc", "TimeStamp" and "FullDesc". A missing
	 * key gives "" and the stack trace is printed only when Logger's debug flag is on.
	 */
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

	public String getTitle()
	{
		String value = "";
		try {
			value = this.getString("Title");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}


	public String getShortDesc()
	{
		String value = "";
		try {
			value = this.getString("ShortDesc");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
	
	public String getTimeStamp()
	{
		String value = "";
		try {
			value = this.getString("TimeStamp");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
	
	public String getFullDesc()
	{
		String value = "";
		try {
			value = this.getString("FullDesc");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
	
}
