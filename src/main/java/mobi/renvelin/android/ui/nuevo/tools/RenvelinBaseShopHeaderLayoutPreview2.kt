package mobi.renvelin.android.ui.nuevo.tools
