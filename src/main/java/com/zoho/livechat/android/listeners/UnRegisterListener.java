package com.zoho.livechat.android.listeners;

public interface UnRegisterListener {
}
