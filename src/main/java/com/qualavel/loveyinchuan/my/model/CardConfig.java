package com.qualavel.loveyinchuan.my.model;

/**
 * Empty class with no fields or methods.
 */
public class CardConfig {
}
