package com.melmezo.core.event

/**
 * Posted on EventBus when the server answers that the login is no longer valid (code 401).
 */
class OnLogoffErrorEvent
