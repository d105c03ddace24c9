/*
 * Tests whether two segments share any point, using the signs of cross products.
 */
package com.garralin.core.bean;

/**
 * Whether segment p1-p2 and segment p3-p4 cross or touch (cross products, with the collinear
 * on-segment cases).
 */
public class Segments_Intersect {
    private final P p1, p2, p3, p4;

    public Segments_Intersect(P p1, P p2, P p3, P p4) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
    }

    public boolean Segment_Intersect() {
        double d1 = direction(p3, p4, p1);
        double d2 = direction(p3, p4, p2);
        double d3 = direction(p1, p2, p3);
        double d4 = direction(p1, p2, p4);
        // Each segment's ends lie strictly on opposite sides of the other's line: p1(0,0),
        // p2(2,2), p3(0,2), p4(2,0) give d1 4, d2 -4, d3 -4, d4 4, so they cross.
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        // Otherwise an end counts if its cross product is exactly 0 and it lies in the other
        // segment's bounding box, which covers touching ends and overlaps.
        return (d1 == 0 && onSegment(p3, p4, p1)) || (d2 == 0 && onSegment(p3, p4, p2))
                || (d3 == 0 && onSegment(p1, p2, p3)) || (d4 == 0 && onSegment(p1, p2, p4));
    }

    /**
     * Zero when c lies on line ab; the sign tells which side.
     */
    private static double direction(P a, P b, P c) {
        return (c.x - a.x) * (b.y - a.y) - (b.x - a.x) * (c.y - a.y);
    }

    private static boolean onSegment(P a, P b, P c) {
        return Math.min(a.x, b.x) <= c.x && c.x <= Math.max(a.x, b.x)
                && Math.min(a.y, b.y) <= c.y && c.y <= Math.max(a.y, b.y);
    }
}
