/*
 * A recharge cell on the map that holds how many recharges it has left; RobotController.recharge
 * checks that count before calling consumeEnergy.
 */
package pt.tecnico.sise.jp.curiosity;

public class EnergyObject extends Object {
    private int numRechargesLeft;

    protected EnergyObject(int initialRecharges) {
        super(ObjectType.ENERGY);
        this.numRechargesLeft = initialRecharges;
    }

    protected int getNumRechargesLeft() {
        return this.numRechargesLeft;
    }

    protected void consumeEnergy() {
        this.numRechargesLeft--;
    }
}
