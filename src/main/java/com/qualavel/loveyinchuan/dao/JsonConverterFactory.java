/*
 * Declares a Retrofit converter factory subclass that adds no members of its own.
 */
package com.qualavel.loveyinchuan.dao;

import retrofit2.Converter;

public class JsonConverterFactory extends Converter.Factory {
}
