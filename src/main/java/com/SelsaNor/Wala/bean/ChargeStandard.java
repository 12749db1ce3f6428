/*
 * Public-field pair of audio and video enable flags and pay values, all kept as strings.
 */
package com.SelsaNor.Wala.bean;

public class ChargeStandard {
    public String audio_enable;
    public String video_enable;
    public String audio_pay;
    public String video_pay;
}
