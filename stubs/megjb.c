/*
 * Stand-in for the native library megjb, which PpaxcApplication loads at start. It is empty: the
 * Java code calls none of its functions. The Maven build compiles it into libmegjb.so.
 */
