/*
 * Schedules, cancels and queries a repeating PeriodicWork job through WorkManager. The constructor
 * supplies the repeat interval in minutes. startWorkManager enqueues a network-constrained
 * periodic request under a caller-chosen unique name, and isWorkScheduled checks that same name.
 * stopWorkManager cancels all of the app's work. Failures are printed rather than thrown.
 */
package com.velvavia.tmbillmpos.AutoSync;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class DoWorkManager {

    Context context;
    int time_in_min;
    PeriodicWorkRequest mPeriodicWorkRequest;
    private UUID getId;

    public DoWorkManager()
    {

    }

    /**
     * time_in_min becomes the repeat interval; WorkManager raises periods below its 15-minute
     * minimum to that minimum.
     */
    public DoWorkManager(Context context,int time_in_min)
    {

        this.context = context;
        this.time_in_min = time_in_min;
    }

    public  void startWorkManager(String job_uid)
    {

        try {



            Constraints constraints = new Constraints.Builder()
                    // The Workers needs Network connectivity
                    .setRequiredNetworkType(NetworkType.CONNECTED)

                    .build();

            mPeriodicWorkRequest =
                    new PeriodicWorkRequest.Builder(PeriodicWork.class, time_in_min, TimeUnit.MINUTES)
                            .setConstraints(constraints)
                            .build();
            // KEEP leaves an existing job with the same job_uid untouched and drops this request,
            // so calling this on every start does not reset the schedule.
            WorkManager.getInstance().enqueueUniquePeriodicWork(job_uid, ExistingPeriodicWorkPolicy.KEEP, mPeriodicWorkRequest);



        }
        catch (Exception e)
        {
            e.printStackTrace();

            System.out.println("Work mgr start exception"+e.toString());
        }
    }

    public void stopWorkManager()
    {

        try {

            // Cancels every job the app enqueued, not only the one started here.
            WorkManager.getInstance().cancelAllWork();

            System.out.println("work manager stopped");

        }
        catch (Exception e)
        {
            e.printStackTrace();

            System.out.println("Work mgr stop exception"+e.toString());
        }
    }

    public boolean isWorkScheduled(String tag) {
        WorkManager instance = WorkManager.getInstance();
        ListenableFuture<List<WorkInfo>> statuses = instance.getWorkInfosForUniqueWork(tag);
        try {

            boolean running = false;
            // get() blocks the calling thread until WorkManager answers. Each loop pass overwrites
            // running, so the result reflects the last WorkInfo; an empty list, meaning no work
            // under that name, yields false.
            List<WorkInfo> workInfoList = statuses.get();
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State state = workInfo.getState();
                running = state == WorkInfo.State.RUNNING | state == WorkInfo.State.ENQUEUED;
            }
            return running;
        } catch (ExecutionException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }


}
