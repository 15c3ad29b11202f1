package ru.prilerex.sshstd.ui

import android.view.View

/** Makes a view, such as a list row */
interface UiComponent {
	fun createView(ctx: UiCtx): View
}
