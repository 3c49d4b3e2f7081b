/*
 * A single-method callback that takes one value and can be written as a lambda.
 */
package talsania.classes.general_interfaces;

public interface TBlock<T> {
    void k(T t);
}
