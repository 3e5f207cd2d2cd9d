/*
 * Runs a WorkManager job that pushes local data to the server by calling
 * SyncDataToServer.SyncToServer synchronously on the worker's thread.
 */
package com.velvavia.tmbillmpos.AutoSync

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.velvavia.tmbillmpos.common.SyncDataToServer

class PeriodicWork(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    override fun doWork(): Result {
        Log.i("CheckWorker", "Result here")

        val sync = SyncDataToServer(applicationContext)
        sync.SyncToServer()


        // Success is reported whenever SyncToServer returns without throwing.
        return Result.success()
    }


}
