/*
 * Checks that AllDo and EasyK.allDo run the block on each argument in order, and do nothing when
 * given none.
 */
package talsania.methods;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shared_base.classes.EasyK;

public class AllDoTest {
    
    @Test
    public void runsTheBlockOncePerElementInOrder() {
        List<Integer> seen = new ArrayList<>();
        AllDo.k(seen::add, 3, 1, 2);
        EasyK.allDo(seen::add, 5, 4);
        // With no arguments T can't be inferred, so the call needs an explicit type witness.
        AllDo.<Integer>k(seen::add);
        EasyK.<Integer>allDo(seen::add);
        
        assertEquals(Arrays.asList(3, 1, 2, 5, 4), seen);
    }
}
