package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    /**
     * Walks the chain iteratively from the newest element leftwards, so when keys repeat, the
     * rightmost element wins.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
           cur.element.get(key)?.let {
               return it
            }
            val next = cur.left
            // если this.left является не CombinedContext
            if (next !is CombinedContext) return next[key]
            cur = next
        }
    }

    // функция перебора всех путем рекурсивного обхода this.left вправо
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Unchanged levels are returned by identity, which the === checks below depend on.
     */
    public override fun minusKey(key: Key<*>): CoroutineContext {
        // если уже текущий контекст содержит элемент с таким ключом
        element[key]?.let { return left }

        // рекурсивно проверяем старых наследников
        val newLeft = left.minusKey(key)
        return when {
            // ключ не был найден, возвращаем текущий контекст
            newLeft === left -> this
            // элемент с таким ключом был обнаружен, возвращаем последний элемент
            newLeft === EmptyCoroutineContext -> element
            // элемент с таким ключом был обнаружен в одном из уровней вложенности контекста
            // поэтому создаем на его основе новый CombinedContext и возвращаем как результат
            else -> CombinedContext(newLeft, element)
        }
    }

    /**
     * Summing makes the hash independent of element order, matching equals, which also ignores
     * order.
     */
    public override fun hashCode(): Int = left.hashCode() + element.hashCode()

    public override fun equals(other: Any?): Boolean {
       // Equal sizes plus every element of this being present in other means both hold the same
       // elements.
       return this === other || other is CombinedContext && other.size() == size() &&
               other.containsAll(this)
    }

    private fun contains(element: Element): Boolean =
        this[element.key] == element
    private fun size(): Int {
        var cur = this
        // Counts its own element and the innermost non-combined left as one each; three nested
        // levels give 4.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is treated as a single Element.
                return contains(next as Element)
            }
        }
    }

    public override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
