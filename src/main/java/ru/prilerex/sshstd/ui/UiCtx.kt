package ru.prilerex.sshstd.ui

import android.content.Context
import android.content.ContextWrapper

/** The context that views are made in */
open class UiCtx(context: Context) : ContextWrapper(context)
