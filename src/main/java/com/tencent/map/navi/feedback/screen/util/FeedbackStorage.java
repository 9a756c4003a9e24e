package com.tencent.map.navi.feedback.screen.util;

public class FeedbackStorage {
}
