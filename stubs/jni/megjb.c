/* Stand-in for the Migu billing SDK's native library (libmegjb): it loads, nothing else. */
