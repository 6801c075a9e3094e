/*
 * Gives each thread its own ThreadData, created on that thread's first read.
 */
package app.graph;

class ThreadBuffer extends ThreadLocal
{
    public Object initialValue() {
	return new ThreadData();
    }
}
