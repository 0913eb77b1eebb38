// Stand-in for the Getui push SDK (not served): a notification message.
package com.igexin.sdk.message;

/**
 * Empty here; Getui's class carries the notification's title and content.
 */
public class GTNotificationMessage {
}
