package com.google.firebase.sessions

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.android.gms.common.util.r_2

internal object u_2 {
  fun e(): String {
    // Process.myProcessName() is used only above API 33; API 28 through 33 fall through to
    // Application.getProcessName().
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
      return Process.myProcessName()
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      val processName = Application.getProcessName()
      if (processName != null) {
        return processName
      }
    }

    // Returns an empty string when every lookup yields null, so callers never receive null.
    return r_2.a() ?: ""
  }

  fun d(context: Context): t_2 {
    val myPid = Process.myPid()
    // Uses the system's entry for this pid when one exists. Otherwise it builds one from the
    // process name, with importance 0 and not marked as the default process.
    return c(context).firstOrNull { it.b() == myPid }
      ?: a(e(), myPid)
  }
  /**
   * Get information about all processes that are running the same UID as the current process.
   * @param context The application context
   * @return List of `t_2` elements related to all running processes under the same UID as
   * the current application.
   */
  fun c(context: Context): List<t_2> {
    val myUid = context.applicationInfo.uid
    val myProcessName = context.applicationInfo.processName

    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    // A missing ActivityManager or a null process list gives an empty result rather than an
    // exception.
    val runningProcesses = am?.runningAppProcesses ?: listOf()
    val sameUidProcesses = runningProcesses.filterNotNull().filter { info -> info.uid == myUid }

    return sameUidProcesses.map { process ->
      t_2(
        process.processName,
        process.pid,
        process.importance,
        process.processName == myProcessName
      )
    }
  }

  /**
   * Create a [t_2] instance from a given process name and pid.
   * @param processName the name of the process
   * @param pid the pid of the process
   * @param importance importance of the process
   * @param isDefaultProcess true if this is the default process, otherwise false
   */
  private fun a(
    processName: String,
    pid: Int,
    importance: Int = 0,
    isDefaultProcess: Boolean = false
  ) = t_2(processName, pid, importance, isDefaultProcess)
}
