/*
 * Two-argument callback that does one of two jobs, chosen by $kind. Kind 0 turns a scanner-service
 * quality issue and its detail string into the screen's issue type and reports it to the view
 * model. Any other kind is one step of a fold over an emission's coroutine context. It compares
 * each element with the collector's context, counts matches, and throws when the Job does not
 * descend from the collector's Job. $target is cast to ScannerViewModel or to SafeCollector to
 * suit the branch, so the pair must agree.
 */
package com.torrara.cheshmoghab.presentation.scanner;

import com.torrara.cheshmoghab.data.scanner.QrScannerService;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;

public final class QualityIssueCallback implements Function2 {
    /**
     * 0 means the quality-issue mapping; any other value means the context check.
     */
    public final int $kind;
    public final Object $target;

    public QualityIssueCallback(int kind, Object target) {
        this.$kind = kind;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.$kind;
        Object target = this.$target;
        switch (i) {
            case 0: {
                QrScannerService.QualityIssueType qualityIssueType = (QrScannerService.QualityIssueType) first;
                // The detail string is read but not passed on; only the mapped type reaches the
                // view model.
                String detail = (String) second;
                // The mapping uses the ordinal, so it depends on the declaration order of the
                // service enum: reordering it changes which screen type each issue becomes.
                int ordinal = qualityIssueType.ordinal();
                // Maps the scanner service's issue type to the screen's own type
                QualityIssueType mappedType;
                switch (ordinal) {
                    case 0:
                        mappedType = QualityIssueType.GLARE;
                        break;
                    case 1:
                        mappedType = QualityIssueType.BLUR;
                        break;
                    case 2:
                        mappedType = QualityIssueType.LOW_LIGHT;
                        break;
                    case 3:
                        mappedType = QualityIssueType.OVEREXPOSED;
                        break;
                    case 4:
                        mappedType = QualityIssueType.FLICKER;
                        break;
                    case 5:
                        mappedType = QualityIssueType.INTERFERENCE;
                        break;
                    default:
                        // An ordinal past 5, which a seventh service constant would produce,
                        // throws here instead of being dropped.
                        throw new NoWhenBranchMatchedException();
                }
                ((ScannerViewModel) target).onFrameQualityIssue(mappedType);
                return Unit.INSTANCE;
            }
            default: {
                // The first argument is unboxed to int and the second is cast to a context element:
                // one step of SafeCollector's context check, counting the emission's context
                // elements that match the collector's (Integer.MIN_VALUE on a mismatch).
                SafeCollector collector = (SafeCollector) target;
                int count = ((Number) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                CoroutineContext.Element collectElement = collector.collectContext.get(element.getKey());
                // Elements other than the Job must be the very same instance in both contexts;
                // with a matching element, a running count of 2 becomes 3.
                if (element.getKey() != Job.Key) {
                    return element != collectElement ? Integer.MIN_VALUE : count + 1;
                }
                Job collectJob = (Job) collectElement;
                // The emitting Job's nearest transitive parent must be the collector's Job; a
                // different one means the value was emitted from another coroutine.
                if (SafeCollector_commonKt.transitiveCoroutineParent((Job) element, collectJob) != collectJob) {
                    throw new IllegalStateException("Flow invariant is violated: emission from another coroutine is detected");
                }
                // When the collector has no Job, the count stays the same instead of going up,
                // because there was no Job element to match.
                return collectJob == null ? count : count + 1;
            }
        }
    }
}
