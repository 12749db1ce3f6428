/*
 * Defines a class with no fields or behaviour of its own.
 */
package com.SelsaNor.Wala.bean;

public class MusicEffectBean {
}
