/*
 * Declares a single boolean check, answered by each implementation's test method.
 */
package app.graph;

interface Checkable
{
    boolean test();
}
