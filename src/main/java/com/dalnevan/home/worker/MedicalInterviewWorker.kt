package com.dalnevan.home.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dalnevan.dataMapper.DataMapper

/**
 * Runs when the medical-interview period changes: asks DataMapper for the latest
 * medical-interview information, so the ticket area's MI icon and the MI banner take the new
 * state.
 */
class MedicalInterviewWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        DataMapper.getInstance().action().fetchLatestMedicalInterviewInformation()
        return Result.success()
    }
}
