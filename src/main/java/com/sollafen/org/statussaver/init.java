package com.sollafen.org.statussaver;

import b.q.b_2;

/**
 * Declares nothing; all behaviour comes from its superclass.
 */
public class init extends b_2 {
}
