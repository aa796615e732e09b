/*
 * An immutable holder of four typed values, compared and copied field by field.
 */
package jp.symetix.efcmc.utils

data class Fourple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val four: D)
