/*
 * Builds a time-limited token: four values are sorted, concatenated and hashed with MD5, and the
 * version, hash, nonce and expiry are put into JSON and encoded as Base64. getToken drives the
 * flow, getMD5 computes the digest, and bytesToHex turns it into lowercase hex.
 */
package com.SelsaNor.Wala.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Base64.Encoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ZegoToken {
	
	public static String getToken() throws UnsupportedEncodingException {
        String appId = "YOUR_APP_ID";
        String secretKey = "YOUR_SECRET_KEY";
        long timeout = 7200;
		String nonce = "123456789";
		// Expiry is in epoch seconds: the current second plus the 7,200-second timeout, i.e. two
		// hours ahead.
		long expire = System.currentTimeMillis()/1000 + timeout;
		
		List<String> hlist = new ArrayList<>();
		hlist.add(appId);
		hlist.add(secretKey);
		hlist.add(nonce);
		hlist.add(Long.toString(expire));
		// Sorting fixes the concatenation order, so the same four values always produce the same
		// hash string whatever order they were added in.
		Collections.sort(hlist);//按照字典序进行排序，排序的作用是为了保证相同一组数据能生成唯一的hash值
		
		String hashString = hlist.get(0)+hlist.get(1)+hlist.get(2)+hlist.get(3);
		
		// hash生成算法使用md5方式，按排序后的顺序拼接
		String hash = getMD5(hashString);
		System.out.println("--hashString--:" + hash);
		Map<String,Object> obj = new LinkedHashMap<>();
		obj.put("ver", 1	);
		obj.put("hash", hash);
		obj.put("nonce", nonce);
		obj.put("expired", expire);
		
		String token = "";
		Encoder encoder = Base64.getEncoder();	
		// The JSON text is encoded as UTF-8 bytes and then as standard Base64 with padding.
		token = encoder.encodeToString(new JSONObject(obj).toString().getBytes("UTF-8"));
		System.out.println("--token--:"+token);
		
		return token;
		
	}
	/**
	 * Returns the MD5 of the UTF-8 bytes as hex, or an empty string if the digest or the encoding
	 * fails.
	 */
	public static String getMD5(String paramsOrder) {
		String resMD5 = "";
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] inputByteArray = paramsOrder.getBytes("UTF-8");
			messageDigest.update(inputByteArray);
			byte[] resultByteArray = messageDigest.digest();
			resMD5 = bytesToHex(resultByteArray);
		} catch (Exception e) {
			System.out.println("erro md5 creat!!!!");
			e.printStackTrace();
		}
		
		return resMD5;
		
	}
	/**
	 * Each byte becomes exactly two hex characters, so a 16-byte MD5 digest gives 32 characters.
	 */
	public static  String bytesToHex(byte[] bytes) {
		StringBuffer md5str = new StringBuffer();
		//把数组每一字节换成16进制连成md5字符串
		int digital;
		for (int i = 0; i < bytes.length; i++) {
			digital = bytes[i];

			// Java bytes are signed, so adding 256 maps -1 to 255 before conversion; a value below
			// 16, such as 10, gets a leading "0" to give "0a".
			if (digital < 0) {
				digital += 256;
			}
			if (digital < 16) {
				md5str.append("0");
			}
			md5str.append(Integer.toHexString(digital));
		}
		return md5str.toString();
	}
	
}
