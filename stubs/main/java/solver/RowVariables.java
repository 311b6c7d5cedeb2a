package solver;

import java.util.Arrays;

/**
 * Stand-in for ConstraintLayout's ArrayRow.ArrayRowVariables (constraintlayout-solver 2.0.4),
 * which works on the library's own variable class: the variables of a row with their amounts, in
 * the order they came in. An amount that sums to almost nothing drops its variable.
 */
public class RowVariables {

    private static final float EPSILON = 0.001f;

    private SolverVariable[] variables = new SolverVariable[8];
    private float[] amounts = new float[8];
    private int size;

    public int size() {
        return size;
    }

    public SolverVariable getVariable(int index) {
        return variables[index];
    }

    public float getAmount(int index) {
        return amounts[index];
    }

    /** Adds to the variable's amount; false when the variable is no longer in the row after it. */
    public boolean add(SolverVariable variable, float amount) {
        for (int i = 0; i < size; i++) {
            if (variables[i] == variable) {
                amounts[i] += amount;
                if (Math.abs(amounts[i]) < EPSILON) {
                    remove(variable);
                    return false;
                }
                return true;
            }
        }
        if (Math.abs(amount) < EPSILON) {
            return false;
        }
        if (size == variables.length) {
            variables = Arrays.copyOf(variables, size * 2);
            amounts = Arrays.copyOf(amounts, size * 2);
        }
        variables[size] = variable;
        amounts[size] = amount;
        size++;
        return true;
    }

    /** Takes the variable out of the row and returns its amount, 0 when it was not there. */
    public float remove(SolverVariable variable) {
        for (int i = 0; i < size; i++) {
            if (variables[i] == variable) {
                float amount = amounts[i];
                System.arraycopy(variables, i + 1, variables, i, size - i - 1);
                System.arraycopy(amounts, i + 1, amounts, i, size - i - 1);
                size--;
                variables[size] = null;
                return amount;
            }
        }
        return 0;
    }

    public void clear() {
        Arrays.fill(variables, 0, size, null);
        size = 0;
    }
}
