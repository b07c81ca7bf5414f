/*
 * Holds the shared endpoint addresses, the email pattern and the UI strings used by the networking
 * classes. Every endpoint is built by plain string concatenation onto the base URL, which is
 * resolved once when the class loads.
 */
package app.info.kpgroup.server;

import java.util.regex.Pattern;

public class Constant {

	/**
	 * Read from the kpgroup.server system property at class initialisation, with a built-in
	 * default. It needs a trailing slash, because the paths below are appended without adding one.
	 */
	public static final String MAIN_URL = System.getProperty("kpgroup.server", "http://server.example/");
	public static final String MAIN_URL_API = MAIN_URL + "APICalls/";
	public static final String MAIN_URL_IMG = MAIN_URL + "EventImage/";
	
	/**
	 * Addresses ending in "?" expect the caller to append a query string. VIDEOLIST_URL and
	 * API_STORE_REG_ID do not end in "?".
	 */
	public static final String ARTICALS_URL = Constant.MAIN_URL_API + "ArticalList.aspx?";
	public static final String ARTICALSDETAIL_URL = Constant.MAIN_URL_API + "ArticalDetail.aspx?";
	public static final String IMAGELIST_URL = Constant.MAIN_URL_API + "ImageList.aspx?";
	public static final String TESTIMONIALS_URL = Constant.MAIN_URL_API + "TestimonialsList.aspx?";
	public static final String VIDEOLIST_URL = Constant.MAIN_URL_API + "VideoList.aspx";
	public static final String YOUTUBEIMG_URL = "http://img.youtube.com/vi/";
	
	public static final String API_STORE_REG_ID = Constant.MAIN_URL_API + "StoreRegId.aspx";
	
	/**
	 * Matches 1 to 256 characters from letters, digits and + . _ % -, then '@', then a label that
	 * starts with an alphanumeric followed by up to 64 more, then one or more dot-separated labels
	 * of up to 26 characters each.
	 */
	public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern
			.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
					+ "(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
	
	public static final String MSG_KEY = "message";

	public static final CharSequence MSG_WAIT = "Please Wait...";
	
	public static final String GOOGLE_PROJ_ID = "YOUR_GOOGLE_PROJECT_ID";

}
