/*
 * Holds a minute count and only prints it when startWorkMgr is called.
 */
package com.velvavia.tmbillmpos.AutoSync

class ActionPerodic(time_in_min: Int) {
    var time_in_min1: Int  = time_in_min


    fun startWorkMgr() {
        println("time_in_min------ " + time_in_min1)

    }


}
