/*
 * Extracts fields from server response strings and turns the "Key" array of list responses into
 * typed record wrappers. Every method parses the whole string again on each call and never throws.
 * A malformed response, a missing key or a wrong type yields false, 0, "" or an empty list, so
 * callers see a failure and an absent field the same way. Exceptions are printed only when
 * Logger's debug flag is on.
 */
package app.info.kpgroup.server;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

	/**
	 * Checks the keys in a fixed order, "success", then "response", then "result", and only the
	 * first present key is read. Example: {"response":false,"result":true} gives false. If none is
	 * present, or the value is not a boolean, the result is false.
	 */
	public static boolean isSuccessed(String response)
	{
		boolean status = false;
		try
		{
			JSONObject obj = new JSONObject(response);
			if(obj.has("success"))
			{
				status = obj.getBoolean("success");
			}
			else if(obj.has("response"))
			{
				status = obj.getBoolean("response");
			}
			else if(obj.has("result"))
			{
				status = obj.getBoolean("result");
			}
		}
		catch(JSONException e)
		{
			status = false;
			Logger.printStackTrace(e);
		}
		return status;
	}
	
	/**
	 * Reads "Msg" with that exact capitalisation; returns "" when it is absent or the response is
	 * not JSON.
	 */
	public static String getMessage(String response)
	{
		String status = "";
		try
		{
			JSONObject obj = new JSONObject(response);
			if(obj.has("Msg"))
			{
				status = obj.getString("Msg");
			}
		}
		catch(JSONException e)
		{
			status = "";
			Logger.printStackTrace(e);
		}
		return status;
	}
	
	/**
	 * Returns the integer under "flag", or 0 when it is missing or not numeric, so a real flag of
	 * 0 and a failure look the same.
	 */
	public static int isSuccessFlag(String response) {
		int status = 0;
		try {
			JSONObject obj = new JSONObject(response);
			if (obj.has("flag")) {
				status = obj.getInt("flag");
			}
		} catch (JSONException e) {
			status = 0;
			Logger.printStackTrace(e);
		}
		return status;
	}

	/**
	 * The single-field readers below all follow the same pattern: parse, read the key if present,
	 * otherwise return "".
	 */
	public static String getId(String response)
	{
		String status = "";
		try
		{
			JSONObject obj = new JSONObject(response);
			if(obj.has("Id"))
			{
				status = obj.getString("Id");
			}
		}
		catch(JSONException e)
		{
			status = "";
			Logger.printStackTrace(e);
		}
		return status;
	}
	
	/**
	 * The key here is lowercase "title", unlike the capitalised keys read by the other methods.
	 */
	public static String getTitle(String response)
	{
		String status = "";
		try
		{
			JSONObject obj = new JSONObject(response);
			if(obj.has("title"))
			{
				status = obj.getString("title");
			}
		}
		catch(JSONException e)
		{
			status = "";
			Logger.printStackTrace(e);
		}
		return status;
	}
	
	public static String getTimeStamp(String response)
	{
		String status = "";
		try
		{
			JSONObject obj = new JSONObject(response);
			if(obj.has("TimeStamp"))
			{
				status = obj.getString("TimeStamp");
			}
		}
		catch(JSONException e)
		{
			status = "";
			Logger.printStackTrace(e);
		}
		return status;
	}
	
	public static String getShortDesc(String response)
	{
		String status = "";
		try
		{
			JSONObject obj = new JSONObject(response);
			if(obj.has("ShortDesc"))
			{
				status = obj.getString("ShortDesc");
			}
		}
		catch(JSONException e)
		{
			status = "";
			Logger.printStackTrace(e);
		}
		return status;
	}
	
	public static String getFullDesc(String response)
	{
		String status = "";
		try
		{
			JSONObject obj = new JSONObject(response);
			if(obj.has("FullDesc"))
			{
				status = obj.getString("FullDesc");
			}
		}
		catch(JSONException e)
		{
			status = "";
			Logger.printStackTrace(e);
		}
		return status;
	}
	
/**
 * Expects a top-level object whose "Key" value is an array. Each element is re-serialised and
 * parsed into its own wrapper. A missing "Key" gives an empty list. If an element fails partway,
 * the elements added before it are kept: with three elements where the third is not an object, the
 * list holds two.
 */
public static ArrayList<JSONObjectVideoList> getVideoDetail(String response){
		
		ArrayList<JSONObjectVideoList> list = new ArrayList<JSONObjectVideoList>();
		try {

			JSONObject obj = new JSONObject(response);
			JSONArray array = obj.getJSONArray("Key");
			if(array.length() > 0)
			{
				list = new ArrayList<JSONObjectVideoList>();
				for (int i = 0; i < array.length(); i++)
				{
					JSONObjectVideoList post = new JSONObjectVideoList(array.getJSONObject(i).toString());
					list.add(post);
				}
			}
			
		}
		catch (Exception e){
			Logger.printStackTrace(e);
		}
		return list;
	}

/**
 * Same "Key"-array handling as getVideoDetail, producing image wrappers.
 */
public static ArrayList<JSONObjectImageList> getImageList(String response){
		
		ArrayList<JSONObjectImageList> list = new ArrayList<JSONObjectImageList>();
		try {

			JSONObject obj = new JSONObject(response);
			JSONArray array = obj.getJSONArray("Key");
			if(array.length() > 0)
			{
				list = new ArrayList<JSONObjectImageList>();
				for (int i = 0; i < array.length(); i++)
				{
					JSONObjectImageList post = new JSONObjectImageList(array.getJSONObject(i).toString());
					list.add(post);
				}
			}
			
		}
		catch (Exception e){
			Logger.printStackTrace(e);
		}
		return list;
	}

/**
 * Same "Key"-array handling, producing testimonial wrappers, including the partial result on a bad
 * element.
 */
public static ArrayList<JSONTestimonialsDetails> getTestimonialDetails(String response){
	
	ArrayList<JSONTestimonialsDetails> list = new ArrayList<JSONTestimonialsDetails>();
	try {

		JSONObject obj = new JSONObject(response);
		JSONArray array = obj.getJSONArray("Key");
		if(array.length() > 0)
		{
			list = new ArrayList<JSONTestimonialsDetails>();
			for (int i = 0; i < array.length(); i++)
			{
				JSONTestimonialsDetails post = new JSONTestimonialsDetails(array.getJSONObject(i).toString());
				list.add(post);
			}
		}
		
	}
	catch (Exception e){
		Logger.printStackTrace(e);
	}
	return list;
}

/**
 * Same "Key"-array handling, producing article wrappers.
 */
public static ArrayList<JSONObjectArticalList> getArticalsDetails(String response){
	
	ArrayList<JSONObjectArticalList> list = new ArrayList<JSONObjectArticalList>();
	try {

		JSONObject obj = new JSONObject(response);
		JSONArray array = obj.getJSONArray("Key");
		if(array.length() > 0)
		{
			list = new ArrayList<JSONObjectArticalList>();
			for (int i = 0; i < array.length(); i++)
			{
				JSONObjectArticalList post = new JSONObjectArticalList(array.getJSONObject(i).toString());
				list.add(post);
			}
		}
		
	}
	catch (Exception e){
		Logger.printStackTrace(e);
	}
	return list;
}


}
