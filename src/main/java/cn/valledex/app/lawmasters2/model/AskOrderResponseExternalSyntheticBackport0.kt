/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package cn.valledex.app.lawmasters2.model

class AskOrderResponseExternalSyntheticBackport0
