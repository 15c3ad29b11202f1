/*
 * Defines an extendable layout built on CommonLayout, which it always constructs with a true flag.
 */
package ru.prilerex.sshstd.layouts

import android.content.Context
import kotlin.jvm.JvmField

/**
 * JvmField exposes count, list and startList to Java as plain fields without accessors.
 */
open class HtmlLayout(context: Context, @JvmField var count: Int, @JvmField val list: Boolean, @JvmField var startList: Int,
                      width: String, align: String) : CommonLayout(context, true)
{
}
