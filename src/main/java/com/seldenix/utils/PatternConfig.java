/*
 * Holds precompiled regular expressions as shared static constants: whole-value checks for
 * nicknames, numbers, dates, accounts and email addresses, host-name parsers that capture an id,
 * and HTML patterns for tags, entities and script-bearing markup. Anchored patterns (^...$) test
 * an entire value, while unanchored ones such as DIGITAL or HTML find occurrences inside longer
 * text.
 */
package com.seldenix.utils;

import java.util.regex.Pattern;

public final class PatternConfig {
    
	/**
	 * Anchored, so only a string of exactly one character from this CJK range matches.
	 */
	public static final Pattern CHINESE_REGEX = Pattern.compile("^([\\u4e00-\\u9fa5])$", Pattern.CASE_INSENSITIVE);
	
	/**
	 * Two to ten characters, each a CJK character from that range or an ASCII letter or digit, so
	 * "ab1" passes while "a" and "a_b" fail.
	 */
	public static final Pattern NICKNAME_REGEX = Pattern.compile("^([\\u4e00-\\u9fa5]|[0-9a-z]){2,10}$", Pattern.CASE_INSENSITIVE);

    /**
     * Scheme and "proxy." prefix are optional; group 3 captures the all-digit label before
     * ".home.", so a host beginning 123.home. followed by a label yields "123".
     */
    public static final Pattern HOME_URL_PATTERN = Pattern.compile("^(https?://)?(proxy\\.)?(\\d+)\\.home\\.[^.]+\\.*", Pattern.CASE_INSENSITIVE);
    
    /**
     * Same shape, but group 3 is any dot-free label before ".q.".
     */
    public static final Pattern CLUB_URL_PATTERN = Pattern.compile("^(https?://)?(proxy\\.)?([^.]+)\\.q\\.[^.]+\\.*", Pattern.CASE_INSENSITIVE);
    
    /**
     * Finds "]]>", the sequence that would end a CDATA section early.
     */
    public static final Pattern INVALID_CDATA = Pattern.compile("\\]\\]>");
    
	/**
	 * "-3.5" and "7" match; ".5" and "3." do not, because the integer part is required and a dot
	 * must be followed by digits.
	 */
	public static final Pattern NUMBER = Pattern.compile("^(-?\\d+)(\\.\\d+)?$");
	
	public static final Pattern UNSIGNED_NUMBER = Pattern.compile("^(\\d+)(\\.\\d+)?$");
	
	public static final Pattern INTEGER = Pattern.compile("^-?[\\d]+$");
	
	public static final Pattern UNSIGNED_INTEGER = Pattern.compile("^[\\d]+$");
	
	public static final Pattern DIGITAL = Pattern.compile("[\\d]+");
    
	public static final Pattern BLANKSPACE = Pattern.compile("\\s+");
    
    public static final Pattern NOT_PASSWORD = Pattern.compile("\\W+");
    
    public static final Pattern HTML1 = Pattern.compile("(<[a-zA-Z]+[^>]*>)");
    
	public static final Pattern HTML = Pattern.compile("(<\\/?[a-zA-Z]+[^>]*>)");
	
	public static final Pattern BR = Pattern.compile("(<\\/?\\s*br[^>]*>)");
	
	public static final Pattern IMAGE = Pattern.compile("(<\\/?\\s*img[^>]*>)");
	
	/**
	 * The second group matches character and entity references such as "&amp;" or "&#39;"; the
	 * trailing semicolon is optional.
	 */
	public static final Pattern HTML_OR_ISO = Pattern.compile("(<\\/?[a-zA-Z]+[^>]*[/]?>)|(&#?\\w+{2,8};?)");
	
	/**
	 * Only digit counts are checked, so "2016-8-1" matches and so does "16-13-40"; groups 1 to 3
	 * hold year, month and day.
	 */
	public static final Pattern DATE = Pattern.compile("^(\\d{2,4})\\-(\\d{1,2})\\-(\\d{1,2})$");
	
	public static final Pattern TIME = Pattern.compile("^(\\d{2,4})\\-(\\d{1,2})\\-(\\d{1,2})\\s(\\d{1,2}):(\\d{1,2}):(\\d{1,2})$");

	public static final Pattern yyyyMMddHHmmss = Pattern.compile("^\\d{14}$");
	
	public static final Pattern yyyyMMdd = Pattern.compile("^\\d{8}$");
	
	public static final Pattern OTHER_TIME = Pattern.compile("^(\\d{2,4})\\/(\\d{1,2})\\/(\\d{1,2})\\s(\\d{1,2}):(\\d{1,2}):(\\d{1,2})$");
	
	/**
	 * Word characters containing at least one ASCII letter: "a1" and "1_a" pass, "123" and "_1"
	 * fail.
	 */
	public static final Pattern ACCOUNT = Pattern.compile("^\\w*[a-zA-Z]{1}\\w*$");
	    
	/**
	 * By default \s does not match the wide space character, so it has its own alternative.
	 */
	public static final Pattern BLANK_OMIT_ZH = Pattern.compile("(\\s+)|(　+)", Pattern.CASE_INSENSITIVE);
	
	public static final Pattern EMAIL = Pattern.compile("^([A-Za-z0-9_-]+@(\\w+\\.)+\\w{2,3})$", Pattern.CASE_INSENSITIVE);
	
	public static final Pattern SAFE_FILTRE0 = Pattern.compile("(<)(script|i?frame|style|html|body|title|link|meta)([^>]*)(>)", Pattern.CASE_INSENSITIVE);
	
	/**
	 * [\s\S]* is greedy, so with two script blocks a single match runs from the first opening tag
	 * to the last closing tag.
	 */
	public static final Pattern SAFE_FILTRE1 = Pattern.compile("(<)(script|i?frame|style|html|body|title|link|meta)([^>]*)(>)([\\s\\S]*)(<)/(script|i?frame|style|html|body|title|link|meta)(>)", Pattern.CASE_INSENSITIVE);
	
	public static final Pattern ON_INCLUDE = Pattern.compile("<!--#include [^>]+-->", Pattern.CASE_INSENSITIVE);
	
	public static final Pattern ON_PARAM = Pattern.compile("<param[^>]+name[\\s]*=[\\s]*(\"|')?allowScriptAccess(\"|')?[^>]+/?>(</param>)?", Pattern.CASE_INSENSITIVE);

	public static final Pattern HREF_SCRIPT = Pattern.compile("[\\s]+(src|href)[\\s]*=[^>]+script\\s*:[^>]*", Pattern.CASE_INSENSITIVE);
	
	/**
	 * Requires whitespace before "on", so " onclick=" matches but an attribute at the very start
	 * of the input does not.
	 */
	public static final Pattern ON_EVENT = Pattern.compile("[\\s]+on[a-z]{2,20}[\\s]*=", Pattern.CASE_INSENSITIVE);
	
	public static final Pattern ON_BEHAVIOR = Pattern.compile("[\\s]+style[\\s]*=[^>]*behavior\\s*:[^>]*", Pattern.CASE_INSENSITIVE);

	public static final Pattern ON_EMBED = Pattern.compile("[\\s]+allowScriptAccess[\\s]*=", Pattern.CASE_INSENSITIVE);

	/**
	 * Five patterns that line up by position with the five strings in REPLACE_SAFE_FILTERS; for
	 * example ON_EVENT sits at index 1 beside " _e=".
	 */
	public static final Pattern[] SAFE_FILTERS = {HREF_SCRIPT, ON_EVENT, ON_BEHAVIOR, ON_BEHAVIOR, ON_EMBED};
	
	public static final String[] REPLACE_SAFE_FILTERS = {" href=\"#\"", " _e=", "", "", "allow="};

	
	/**
	 * One or two Q letters (ASCII or full-width), up to ten non-digits, then at least five ASCII
	 * or full-width digits; "Q: 12345" matches.
	 */
	public static final Pattern QQ_LINK = Pattern.compile("[Q\uff31]{1,2}([^\\d]{0,10})(\\d|[\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19\uff10]){5,}", Pattern.CASE_INSENSITIVE);
}
