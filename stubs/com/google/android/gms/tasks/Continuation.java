// Stand-in for Play services Tasks' Continuation (not served on Maven Central).
package com.google.android.gms.tasks;

public interface Continuation {

    Object then(Task task) throws Exception;
}
