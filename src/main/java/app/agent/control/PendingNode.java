package app.agent.control;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Objects;

/**
 * Links a node to its parent's index. A null parentIndex is allowed and hashes as 0.
 */
public final class PendingNode {
    public final AccessibilityNodeInfo node;
    public final Integer parentIndex;

    public PendingNode(AccessibilityNodeInfo accessibilityNodeInfo, Integer n) {
        this.node = accessibilityNodeInfo;
        this.parentIndex = n;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PendingNode)) {
            return false;
        }
        object = (PendingNode)object;
        if (!Objects.equals(this.node, ((PendingNode)object).node)) {
            return false;
        }
        return Objects.equals(this.parentIndex, ((PendingNode)object).parentIndex);
    }

    public int hashCode() {
        int n;
        // node must be non-null here, because hashCode calls node.hashCode() directly, even though
        // equals accepts null nodes.
        int n2 = this.node.hashCode();
        Integer n3 = this.parentIndex;
        if (n3 == null) {
            n = 0;
            // With no parent the hash is 31 * node.hashCode() + 0.
            return n2 * 31 + n;
        }
        n = n3.hashCode();
        return n2 * 31 + n;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Pending(node=");
        stringBuilder.append(this.node);
        stringBuilder.append(", parentIndex=");
        stringBuilder.append(this.parentIndex);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
