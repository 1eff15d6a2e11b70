/*
 * A Throwable subclass with no message or cause, for rejected logins.
 */
package com.calnomex.twod.data.model.exceptions

class InvalidLoginException : Throwable()
