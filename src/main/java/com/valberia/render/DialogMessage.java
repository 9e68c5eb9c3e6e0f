/*
 * Title and text carried as a message's obj to DialogHandler.
 */
package com.valberia.render;

final class DialogMessage {
	final String title;
	final String message;

	DialogMessage(String title, String message) {
		this.title = title;
		this.message = message;
	}
}
