package com.SelsaNor.Wala.utils.choseaddress.Tools;

/**
 * 国家/地区选择的查找工具. The sign-in screens create one for their session; the area code itself
 * is picked in the country list screen.
 */
public class FindCountry {
}
