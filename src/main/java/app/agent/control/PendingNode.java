package app.agent.control;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Objects;

/**
 * Links a node to its parent's index. A null parentIndex is allowed and hashes as 0.
 */
public final class PendingNode {
    public final AccessibilityNodeInfo node;
    public final Integer parentIndex;

    public PendingNode(AccessibilityNodeInfo accessibilityNodeInfo, Integer parentIndex) {
        this.node = accessibilityNodeInfo;
        this.parentIndex = parentIndex;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PendingNode)) {
            return false;
        }
        PendingNode other = (PendingNode) object;
        if (!Objects.equals(this.node, other.node)) {
            return false;
        }
        return Objects.equals(this.parentIndex, other.parentIndex);
    }

    public int hashCode() {
        // node must be non-null here, because hashCode calls node.hashCode() directly, even though
        // equals accepts null nodes.
        int nodeHash = this.node.hashCode();
        // With no parent the hash is 31 * node.hashCode() + 0.
        int parentHash = this.parentIndex == null ? 0 : this.parentIndex.hashCode();
        return nodeHash * 31 + parentHash;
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
