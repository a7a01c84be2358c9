// Stand-in for the chat screen, which is not part of this library's sources: the launcher, the
// menu and the screenshot popup start it with the chat id in the extra "chid".
package com.zoho.livechat.android.ui.activities;

import ui.BaseSdkActivity;

public class ChatActivity extends BaseSdkActivity {
}
