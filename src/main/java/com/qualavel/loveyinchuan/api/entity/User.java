/*
 * Declares an empty User type with only the default constructor.
 */
package com.qualavel.loveyinchuan.api.entity;

public class User {
}
