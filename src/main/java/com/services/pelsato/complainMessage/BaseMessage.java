/*
 * Empty type that serves as the element type of the adapter's message list.
 */
package com.services.pelsato.complainMessage;

public class BaseMessage {
}
