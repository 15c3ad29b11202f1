package ru.prilerex.sshstd.forms

/** Ожидание       */const val FORM_PROGRESS_WAIT	  	= 0
/** Загрузка       */const val FORM_PROGRESS_DOWNLOAD 	= 1
