/**
 * Stand-in for the Queue class of the school's standard graph and list classes, which no
 * registry serves. A first-in-first-out queue with only the members that this program calls.
 */
public class Queue<ContentType> {

    /**
     * one object in the queue and the one behind it
     */
    private class QueueNode {
        private final ContentType content;
        private QueueNode next;

        private QueueNode(ContentType pContent) {
            content = pContent;
        }
    }

    private QueueNode head;
    private QueueNode tail;

    /**
     * an empty queue
     */
    public Queue() {
    }

    /**
     * true when the queue holds nothing
     * @return
     */
    public boolean isEmpty() {
        return head == null;
    }

    /**
     * adds pContent at the back; null is not added
     * @param pContent
     */
    public void enqueue(ContentType pContent) {
        if (pContent == null) {
            return;
        }
        QueueNode node = new QueueNode(pContent);
        if (head == null) {
            head = node;
        } else {
            tail.next = node;
        }
        tail = node;
    }

    /**
     * removes the front object, if there is one
     */
    public void dequeue() {
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
        }
    }

    /**
     * the front object, or null when the queue is empty
     * @return
     */
    public ContentType front() {
        if (head == null) {
            return null;
        }
        return head.content;
    }
}
