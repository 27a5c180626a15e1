// Stand-in for kotlinx.coroutines' IncompleteStateBox, private in the served library (compile-only).
package completion;

public class ResultValue {
    public Object value;
}
