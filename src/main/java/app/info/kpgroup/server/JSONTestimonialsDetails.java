/*
 * Wraps one testimonial record as a JSONObject. Each getter reads one case-sensitive key and falls
 * back to "" when it is missing or unreadable, logging the exception only in debug mode.
 * JsonParser.getTestimonialDetails builds these from the elements of a response's "Key" array.
 */
package app.info.kpgroup.server;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONTestimonialsDetails extends JSONObject {

	public JSONTestimonialsDetails(String jsonString) throws JSONException {
		super(jsonString);	
	}	
	
	/**
	 * Reads the "Id" key, the same field the other record wrappers expose as getId.
	 */
	public String getUniqueId() {
		String value = "";
		try {
			value = this.getString("Id");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
	
	public String getName() {
		String value = "";
		try {
			value = this.getString("Name");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
	
	public String getDesignation() {
		String value = "";
		try {
			value = this.getString("Designation");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
	
	
	public String getCompany() {
		String value = "";
		try {
			value = this.getString("Company");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
	
	public String getMessage() {
		String value = "";
		try {
			value = this.getString("Message");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
	
	public String getTimeStamp() {
		String value = "";
		try {
			value = this.getString("TimeStamp");
		} catch (Exception e) {
			Logger.printStackTrace(e);
			value = "";
		}
		return value;
	}
	
	/**
	 * Returned as a string even when the server sends a non-string value, since getString coerces
	 * it.
	 */
	public String getStatus() {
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
